/*
 * Holds one template's id, title, cover and thumbnail image strings, and its ordered list of
 * fragments.
 */
package com.wellatro.yac.ftvideoclip.template

data class TemplateData (

    /** 片段列表信息 */
    var fragments: List<FragmentBean>,

    /** 横向滚动缩略图 */

    var horizontal_image: String,


    /** 模板id */

    var template_id: String,


    /** 模板名称 */

    var title: String,

    /** 纵向展示封面 */

    var vertical_image: String

)
