package com.wellatro.yac.ftvideoclip.template

/**
 * 模板片段
 */
data class FragmentBean (
    /**播放时长**/
    var duration: Int,

    /**片段遮罩图**/
    var mask_image: String,

    /**段落描述**/
    var sub_title: String,

    /**第几段**/
    var title: String
)
