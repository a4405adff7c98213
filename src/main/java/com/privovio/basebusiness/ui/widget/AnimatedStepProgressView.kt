package com.privovio.basebusiness.ui.widget

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.ProgressBar

class AnimatedStepProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ProgressBar(context, attrs) {

    // At the beginning, there is a supplemental gap time
    var animationWaitDuration: Long = 0

    // To simulate the progress of 100, it takes a certain amount of time
    var animationCompleteDuration: Long = 0

    /**
     * The state must be the Bundle built by onSaveInstanceState. Any other Parcelable throws
     * ClassCastException.
     */
    public override fun onRestoreInstanceState(state: Parcelable?) {
        /**
         * 说明：恢复当前的变量数据
         */
        val bundle = state as Bundle
        // These keys must match the ones used in onSaveInstanceState.
        setProgress(bundle.getInt("radar_items"))
        /**
         * 说明：将保存的父类状态交还给父类
         */
        super.onRestoreInstanceState(bundle.getParcelable<Parcelable>("parent_data"))
    }

    public override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        /**
         * 说明：父类的状态保存到bundle
         */
        bundle.putParcelable("parent_data", super.onSaveInstanceState())
        /**
         * 说明：在此处保持当前的数据
         */
        bundle.putInt("radar_items", getProgress())
        return bundle
    }
}
