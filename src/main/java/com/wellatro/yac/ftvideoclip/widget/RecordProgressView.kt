/*
 * Shows one inflated thumbnail frame per recording segment in a horizontal row and tracks a single
 * selected frame. initCount builds the frames, and each frame's click handler captures its own
 * position. setSelected, updateThumbnail and the private show/hide helpers all look frames up with
 * getChildAt, so initCount must run first. Selection state lives in selectedPosition and is shared
 * by click handling and setSelected. showReTake decides whether selecting a frame also swaps its
 * index label for the retake float.
 */
package com.wellatro.yac.ftvideoclip.widget

import android.content.Context
import android.media.ThumbnailUtils
import android.provider.MediaStore
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.wellatro.yac.ftvideoclip.R

/**
 * 录制进度框：
 * 1、每个进度框内显示序号“1”、“2”…或缩略图
 * 2、有两种风格
 * 3、点击进度框可选中并高亮，可显示重拍按钮
 **/
class RecordProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        //风格一
        const val STYLE_THUMBNAIL = 0
        //风格二
        const val STYLE_NORMAL = 1

        private const val TAG = "RecordProgressView"
    }

    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
    annotation class ProgressStyle

    @ProgressStyle
    private var currentStyle: Int = 0
    /**
     * Pixel gap put after every frame except the last; it is filled in once, in init, from 10dp.
     */
    private var progressMargin = 0
    private var showReTake = false

    //是否点击
    var itemClickable = false
    //选中
    private var selectedPosition = -1

    //点击事件回调，当前选中，加参数，是否已被选中
    private var clickListener: ((Int, Boolean) -> Unit)? = null

    init {
        // On a screen with density 2.0, this gives 10 × 2.0 = 20px.
        progressMargin = dpTopPx(10)
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_HORIZONTAL
    }

    fun setStyle(@ProgressStyle style: Int) {
        this.currentStyle = style
    }

    /**
     * 包含面板创建  并做测量  添加绘制
     */
    fun initCount(count: Int, showReTake: Boolean) {
        this.showReTake = showReTake
        // Each click lambda captures this position and later passes it as the child index to
        // show/hideRerecordFloat.
        for (position: Int in 0 until count) {
            val progressFrameLayout = LayoutInflater.from(context)
                .inflate(R.layout.layout_thumbnail, this, false)
            val layoutParams = (progressFrameLayout.layoutParams) as LayoutParams
            // With count 3, the end margins are 10dp, 10dp and 0, so the row has no trailing gap.
            layoutParams.marginEnd = if (position != count - 1) {
                progressMargin
            } else {
                0
            }
            progressFrameLayout.layoutParams = layoutParams
            val indexText = progressFrameLayout.findViewById<TextView>(R.id.tv_index)
            indexText.text = (position + 1).toString()
            val iv = progressFrameLayout.findViewById<ImageView>(R.id.iv_thumbnail)
            iv.setImageResource(R.drawable.empty_pic)
            progressFrameLayout.setOnClickListener {
                if (!itemClickable) {
                    return@setOnClickListener
                }

                // The old frame is un-highlighted only when a different frame is clicked, so
                // clicking the selected frame leaves it highlighted.
                if (selectedPosition != -1 && position != selectedPosition) {
                    hideRerecordFloat(selectedPosition)
                }

                // Clicking the selected frame again reports true and changes nothing, so a click
                // never clears the selection.
                if (position == selectedPosition) {
                    clickListener?.invoke(position, true)
                    return@setOnClickListener
                }

                // A newly selected frame is highlighted before the listener is told, with false.
                selectedPosition = position
                showRerecordFloat(selectedPosition)
                clickListener?.invoke(position, false)
            }
            addView(progressFrameLayout)
        }
    }

    /**
     * 高亮选中，显示重拍按钮
     */
    private fun showRerecordFloat(position: Int) {
        // getChildAt returns null for an index outside the children, and the cast then throws, so
        // callers must pass a position below childCount.
        val progressFrameLayout = getChildAt(position) as FrameLayout
        //高亮背景
        val backgroundLayout =
            progressFrameLayout.findViewById<FrameLayout>(R.id.fl_background)

        backgroundLayout.setBackgroundResource(R.drawable.thumbnail_selected_bg)

        // When retake is enabled, the retake float takes the place of the index number on the
        // selected frame.
        if (showReTake) {
            val rerecordFloat = progressFrameLayout.findViewById<View>(R.id.ll_rerecord)
            rerecordFloat.visibility = View.VISIBLE

            val indexTv = progressFrameLayout.findViewById<View>(R.id.tv_index)
            indexTv.visibility = View.GONE
        }
    }

    /**
     * 取消选中 重拍按钮消失
     */
    private fun hideRerecordFloat(position: Int) {
        val progressFrameLayout = getChildAt(position) as FrameLayout
        //取消高亮背景
        val backgroundLayout =
            progressFrameLayout.findViewById<FrameLayout>(R.id.fl_background)
        backgroundLayout.setBackgroundResource(R.drawable.thumbnail_unselected_bg)

        if (showReTake) {
            val rerecordFloat = progressFrameLayout.findViewById<View>(R.id.ll_rerecord)
            rerecordFloat.visibility = View.GONE

            val indexTv = progressFrameLayout.findViewById<View>(R.id.tv_index)
            indexTv.visibility = View.VISIBLE
        }
    }

    /**
     * 设置选中索引位置，并高亮显示
     */
    fun setSelected(position: Int) {
        // Negative positions are ignored, but nothing checks the upper bound here, so the position
        // must already be a valid child index.
        if (position < 0) {
            return
        }

        // Re-selecting the current position returns early, so nothing is redrawn.
        if (position == selectedPosition) {
            return
        }

        if (selectedPosition >= 0) {
            hideRerecordFloat(selectedPosition)
        }

        // Unlike a click, selecting in code never calls the click listener.
        selectedPosition = position

        showRerecordFloat(selectedPosition)
    }

    /**
     * 绘制缩略图
     */
    fun updateThumbnail(position: Int, thumbnailUri: String?) {
        // Positions past the last frame are ignored without an error; negative positions are not
        // checked.
        if (position >= childCount) {
            return
        }
        val progressFrameLayout = getChildAt(position) as (FrameLayout)
        //没有缩略图，为空视频，显示此时还未录制
        if (thumbnailUri.isNullOrEmpty()) {
            showEmptyDrawable(progressFrameLayout, position)
            return
        }
        //绘制
        showThumbnail(progressFrameLayout, thumbnailUri)
    }

    /**
     * 显示视频缩略图
     */
    private fun showThumbnail(frameLayout: FrameLayout, uri: String?) {
        // The string is passed as a file path, and createVideoThumbnail returns null if no frame
        // can be read, which leaves the ImageView empty.
        val thumb = ThumbnailUtils.createVideoThumbnail(uri, MediaStore.Images.Thumbnails.MINI_KIND)
        val indexText = frameLayout.findViewById<ImageView>(R.id.iv_thumbnail)
        indexText.setImageBitmap(thumb)
    }

    /**
     * 显示空白占位图
     */
    private fun showEmptyDrawable(frameLayout: FrameLayout, position: Int) {
        val iv = frameLayout.findViewById<ImageView>(R.id.iv_thumbnail)
        iv.setImageResource(R.drawable.empty_pic)
    }


    /**
     * Fractions are cut off by toInt, so 10dp at density 2.625 gives 26.25, which becomes 26px.
     */
    private fun dpTopPx(dp: Int): Int {
        val resources = context.resources
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            resources.displayMetrics
        )
            .toInt()
    }

    /**
     * 点击事件
     */
    fun setOnItemClickListener(clickListener: (Int, Boolean) -> Unit) {
        // Only one listener is kept, and each call replaces the one before.
        this.clickListener = clickListener
    }
}
