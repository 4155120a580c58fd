/*
 * Keeps one process-wide, in-memory list of Template objects, reached through the lazily created
 * instance; callers append, read by index or take the last entry, and clear it.
 */
package com.wellatro.yac.ftvideoclip.template

class TemplateManager private constructor() {

    private val templates = ArrayList<Template>()

    /**
     * Returns the backing list itself, so changes the caller makes to it affect the shared store.
     */
    fun getTemplates(): ArrayList<Template> {
        return templates
    }

    companion object {
        val instance : TemplateManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED){
            TemplateManager()
        }
    }

    fun addTemplate(template: Template){
        templates.add(template)
    }

    fun addTemplates(templates: ArrayList<Template>){
        this.templates.addAll(templates)
    }

    fun removeTemplate(position: Int? = null){
    }

    fun getTemplateSize(): Int{
        return templates.size
    }

    fun clear(){
        templates.clear()
    }

    fun getTemplate(index: Int) = templates[index]

    fun getLastTemplate() : Template?{
        if(templates.size>0){
            return templates[templates.size-1]
        }else{
            return null
        }
    }
}
