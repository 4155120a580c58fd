package com.wellatro.yac.ftvideoclip.template

/**
 * 模板资源
 */
data class TemplateResourceItem (

    /** 模板信息 */

    var template_data: TemplateData,


    /** 模板id */

    var template_id: String
)
