/*
 * Shows a list of templates in a RecyclerView, choosing per item between a placeholder layout and
 * a full card based on the template's type string. getItemViewType decides the kind,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills in and wires up only
 * the full cards. Tapping a card or its use button opens the detail screen for that position, with
 * the hosting context cast to ChooseSceneActivity. The list is replaced or extended through
 * setData and addData, and each call redraws the whole list.
 */
package com.wellatro.yac.ftvideoclip.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.wellatro.yac.ftvideoclip.R
import com.wellatro.yac.ftvideoclip.template.Template
import com.wellatro.yac.ftvideoclip.ui.ChooseSceneActivity
import com.wellatro.yac.ftvideoclip.ui.TemplateDetailActivity
import com.wellatro.yac.ftvideoclip.utils.ResourceUtils.INSTANCE as ResourceUtils
import com.wellatro.yac.ftvideoclip.utils.TimeUtil.Companion as TimeUtil

/**
 * These extension properties look up the child view by id on every access, with no caching.
 */
private val View.bt_use get() = findViewById<View>(R.id.bt_use)
private val View.tv_duration get() = findViewById<TextView>(R.id.tv_duration)
private val View.tv_scene_name get() = findViewById<TextView>(R.id.tv_scene_name)
private val View.tv_slice_count get() = findViewById<TextView>(R.id.tv_slice_count)
private val View.iv_scene get() = findViewById<ImageView>(R.id.iv_scene)

class TemplateAdapter : RecyclerView.Adapter<TemplateAdapter.TemplateViewHolder>() {

    // The adapter keeps its own list, and setData and addData copy the given elements into it.
    private val templates = arrayListOf<Template>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateViewHolder {
        return when (viewType) {
            TemplateType.NONE.value -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_template_none, parent, false)
                TemplateViewHolder(view)
            }

            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_template, parent, false)
                TemplateViewHolder(view)
            }
        }
    }

    override fun getItemCount(): Int = templates.size

    override fun onBindViewHolder(holder: TemplateViewHolder, position: Int) {
        // Rows of the NONE kind are not bound, so they show the inflated placeholder layout as it
        // is.
        when (getItemViewType(position)) {
            TemplateType.DEFAULT.value -> {
                holder.setData(templates[position])
                holder.itemView.setOnClickListener {
                    // A tap anywhere on the card is passed to the use button, so both go through
                    // one handler.
                    holder.itemView.bt_use.callOnClick()
                }
                holder.itemView.bt_use.setOnClickListener {
                    val intent = Intent(it.context, TemplateDetailActivity::class.java)
                    // The index is the position at bind time in this adapter's list.
                    intent.putExtra("TEMPLATE_INDEX", position)
                    (it.context as ChooseSceneActivity).startActivityForResult(intent, ChooseSceneActivity.REQUEST_CODE)
                }
            }
        }
    }

    fun setData(templates: ArrayList<Template>) {
        this.templates.clear()
        this.templates.addAll(templates)
        notifyDataSetChanged()
    }

    fun addData(templates: ArrayList<Template>) {
        this.templates.addAll(templates)
        notifyDataSetChanged()
    }

    fun addData(template: Template) {
        templates.add(template)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Only the exact string "NONE" selects the placeholder; any other value, such as "none" in
        // lowercase, gets the default card.
        val type = templates[position].type
        return when (type) {
            "NONE" -> TemplateType.NONE.value
            else -> TemplateType.DEFAULT.value
        }
    }

    class TemplateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val containerView: View
            get() = itemView

        fun setData(template: Template) {
            containerView.tv_duration.text = TimeUtil.formatDuration(template.duration)
            containerView.tv_scene_name.text = template.name
            // The slice count is shown as a plain number.
            containerView.tv_slice_count.text = "${template.sliceCount}"

            // The background is loaded through Glide first. If it is empty, horizontalImage is
            // used, and if both are empty, the bundled icon is shown.
            if (template.background.isNullOrEmpty() && template.horizontalImage.isNullOrEmpty()) {
                containerView.iv_scene.setImageResource(R.drawable.icon_temp_theme_item)
            } else if (!template.background.isNullOrEmpty()) {
                Glide.with(containerView.iv_scene.context).load(template.background!!).error(R.drawable.icon_temp_theme_item).into(containerView.iv_scene)
            } else {
                template.horizontalImage?.let { ResourceUtils.setImageResource(containerView.iv_scene.context, it, containerView.iv_scene, R.drawable.icon_temp_theme_item) }
            }

        }
    }
}
