package com.wellatro.yac.ftvideoclip.adapter

/**
 * Row types of TemplateAdapter: a template, or the "NONE" end-of-list row.
 */
enum class TemplateType(val value: Int) {
    DEFAULT(0),
    NONE(1)
}
