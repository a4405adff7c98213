/*
 * Adds Epoxy models to a controller or model collector with position-aware round backgrounds and
 * divider flags, and sorts lists by type rank, name category and name. The list form styles every
 * model first (top, middle or bottom by index, or fully round when alone) and only then adds them
 * in order. Each styling helper is a type switch over the known model classes; models of any other
 * class are added as they are. scroll2TopAfterBuildFinish registers a listener that scrolls to the
 * top after the next finished build and then removes itself.
 */
package com.privovio.basebusiness.extensions

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.DiffResult
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelCollector
import com.airbnb.epoxy.OnModelBuildFinishedListener
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.R
import com.privovio.basebusiness.ui.model.ComponentViewBindingModel
import com.privovio.basebusiness.ui.model.CredentialModel_
import com.privovio.basebusiness.ui.model.CredentialPinCodeModel_
import com.privovio.basebusiness.ui.model.CredentialV2Model_
import com.privovio.basebusiness.ui.model.InfoManageModel_
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.ui.model.InfoSelectModel_
import com.privovio.basebusiness.ui.model.InfoSelectV2Model_
import com.privovio.basebusiness.ui.model.ItemCheckModel_
import com.privovio.basebusiness.ui.model.ItemEditV2Model_
import com.privovio.basebusiness.ui.model.SeekInfoModel_
import com.privovio.basebusiness.ui.model.SpaceModel_
import kotlin.comparisons.compareBy

/**
 * Adds one spacer whose height comes from ViewUtilsK's page bottom space; the fixed id lets Epoxy
 * match this spacer across rebuilds.
 */
fun EpoxyController.buildBottomSpace(context: Context) {
    SpaceModel_().apply {
        id("list_bottom_space")
        height(with(ViewUtilsK) { context.getPageBottomSpace() })
    }.also { add(it) }
}


/**
 * Call before requesting a model build, so the listener is in place when that build finishes.
 */
fun EpoxyController.scroll2TopAfterBuildFinish(rvList: RecyclerView) {
    addModelBuildListener(finishedBuildListener(this, rvList))
}

private fun finishedBuildListener(
    controller: EpoxyController,
    rvList: RecyclerView
) = object : OnModelBuildFinishedListener {
    // Runs after the diff of the build, so position 0 is the new first item; removing itself makes
    // the scroll happen once per registration, and runCatching swallows any exception so the build
    // callback never throws.
    override fun onModelBuildFinished(result: DiffResult) = runCatching {
        rvList.smoothScrollToPosition(0)
        controller.removeModelBuildListener(this)
    }.run { }
}

// 为 EpoxyModel 自动添加背景和分割线
fun ModelCollector.addModelAutoBgDivider(model: EpoxyModel<*>) {
    // There is no else branch: a model of any other class gets no background or divider change but
    // is still added below.
    when (model) {
        is InfoRoundModel_ -> model.layoutBg(R.drawable.bg_round_item).hideDivider(true)
        is CredentialV2Model_ -> model.layoutBg(R.drawable.bg_round_item).hideDivider(true)
        is InfoSelectModel_ -> model.layoutBg(R.drawable.bg_round_item).hideDivider(true)
        is SeekInfoModel_ -> model.layoutBg(R.drawable.bg_round_item).hintDivider(true)
        is CredentialModel_ -> model.layoutBg(R.drawable.bg_round_item).hideDivider(true)
        is ItemCheckModel_ -> model.layoutBg(R.drawable.bg_round_item).showDivider(false)
        is ItemEditV2Model_ -> model.layoutBg(R.drawable.bg_round_item).showDivider(false)
        is CredentialPinCodeModel_ -> model.layoutBg(R.drawable.bg_round_item).hideDivider(true)
        is InfoSelectV2Model_ -> model.layoutBg(R.drawable.bg_round_item).hideDivider(true)
        is ComponentViewBindingModel<*> -> {
            // The view-binding model's fields are assigned directly, and each assignment is
            // preceded by onMutationProxy, the same order used in the top, middle and bottom
            // helpers.
            model.onMutationProxy()
            model.layoutBg = R.drawable.bg_round_item
            model.onMutationProxy()
            model.showDivider = false
        }
        is InfoManageModel_ -> model.layoutBg(R.drawable.bg_round_item).hideDivider(true)

    }
    add(model)
}

// 为 EpoxyModel 列表自动添加背景和分割线
fun ModelCollector.addModelsAutoBgDivider(addBlock: MutableList<EpoxyModel<*>>.() -> Unit) {
    val models= mutableListOf<EpoxyModel<*>>()
    models.addBlock()
    addModelsAutoBgDivider(models)
}

/**
 * The form called with the collector first.
 */
@JvmName("addModelsAutoBgDividerOf")
fun addModelsAutoBgDivider(collector: ModelCollector, addBlock: MutableList<EpoxyModel<*>>.() -> Unit) =
    collector.addModelsAutoBgDivider(addBlock)

// 为 EpoxyModel 列表自动添加背景和分割线
fun ModelCollector.addModelsAutoBgDivider(models: List<out EpoxyModel<*>>) {
    // An empty list adds nothing.
    if (models.isEmpty()) return

    // A lone model takes the fully round background from addModelAutoBgDivider rather than a top
    // or bottom piece.
    if (models.size == 1) {
        val model = models.first()
        addModelAutoBgDivider(model)
        return
    }

    // Index selects the piece: for 3 models, index 0 gets the top drawable, 1 the middle, 2 the
    // bottom; for 2 models there is no middle.
    val lastIndex = models.size - 1
    models.forEachIndexed { position, model ->

        when (position) {
            0 -> { // 第一个 背景
                topModelAutoBgDivider(model)
            }
            lastIndex -> { // 最后一个 背景
                bottomModelAutoBgDivider(model)
            }
            else -> { // 中间 背景
                midModelAutoBgDivider(model)
            }
        }
    }


    // Adding happens only after all styling, so each model is configured before the collector
    // receives it.
    models.forEach {
        add(it)
    }
}

/**
 * The first item shows its divider (hideDivider(false) or showDivider(true)) so it separates from
 * the item below.
 */
private fun topModelAutoBgDivider(epoxyModel: EpoxyModel<*>) {
    when (epoxyModel) {
        is InfoRoundModel_ -> epoxyModel.layoutBg(R.drawable.bg_round_top_item).hideDivider(false)
        is CredentialV2Model_ -> epoxyModel.layoutBg(R.drawable.bg_round_top_item).hideDivider(false)
        is InfoSelectModel_ -> epoxyModel.layoutBg(R.drawable.bg_round_top_item).hideDivider(false)
        is SeekInfoModel_ -> epoxyModel.layoutBg(R.drawable.bg_round_top_item).hintDivider(false)
        is CredentialModel_ -> epoxyModel.layoutBg(R.drawable.bg_round_top_item).hideDivider(false)
        is ItemCheckModel_ -> epoxyModel.layoutBg(R.drawable.bg_round_top_item).showDivider(true)
        is ItemEditV2Model_ -> epoxyModel.layoutBg(R.drawable.bg_round_top_item).showDivider(true)
        is CredentialPinCodeModel_ -> epoxyModel.layoutBg(R.drawable.bg_round_top_item)
            .hideDivider(false)

        is ComponentViewBindingModel<*> -> {
            epoxyModel.onMutationProxy()
            epoxyModel.layoutBg = R.drawable.bg_round_top_item
            epoxyModel.onMutationProxy()
            epoxyModel.showDivider = true
        }
        is InfoManageModel_ -> epoxyModel.layoutBg(R.drawable.bg_round_top_item).hideDivider(false)
        is InfoSelectV2Model_ -> epoxyModel.layoutBg(R.drawable.bg_round_top_item).hideDivider(false)
    }
}

private fun midModelAutoBgDivider(epoxyModel: EpoxyModel<*>) {
    when (epoxyModel) {
        is InfoRoundModel_ -> epoxyModel.layoutBg(R.drawable.bg_round_mid_item).hideDivider(false)
        is CredentialV2Model_ -> epoxyModel.layoutBg(R.drawable.bg_round_mid_item).hideDivider(false)
        is InfoSelectModel_ -> epoxyModel.layoutBg(R.drawable.bg_round_mid_item).hideDivider(false)
        is SeekInfoModel_ -> epoxyModel.layoutBg(R.drawable.bg_round_mid_item).hintDivider(false)
        is CredentialModel_ -> epoxyModel.layoutBg(R.drawable.bg_round_mid_item).hideDivider(false)
        is ItemCheckModel_ -> epoxyModel.layoutBg(R.drawable.bg_round_mid_item).showDivider(true)
        is ItemEditV2Model_ -> epoxyModel.layoutBg(R.drawable.bg_round_mid_item).showDivider(true)
        is CredentialPinCodeModel_ -> epoxyModel.layoutBg(R.drawable.bg_round_mid_item)
            .hideDivider(false)

        is ComponentViewBindingModel<*> -> {
            epoxyModel.onMutationProxy()
            epoxyModel.layoutBg = R.drawable.bg_round_mid_item
            epoxyModel.onMutationProxy()
            epoxyModel.showDivider = true
        }
        is InfoManageModel_ -> epoxyModel.layoutBg(R.drawable.bg_round_mid_item).hideDivider(false)
        is InfoSelectV2Model_ -> epoxyModel.layoutBg(R.drawable.bg_round_mid_item).hideDivider(false)
    }
}

/**
 * The last item hides its divider since nothing follows it inside the rounded group.
 */
private fun bottomModelAutoBgDivider(epoxyModel: EpoxyModel<*>) {
    when (epoxyModel) {
        is InfoRoundModel_ -> epoxyModel.layoutBg(R.drawable.bg_round_bottom_item).hideDivider(true)
        is CredentialV2Model_ -> epoxyModel.layoutBg(R.drawable.bg_round_bottom_item)
            .hideDivider(true)

        is InfoSelectModel_ -> epoxyModel.layoutBg(R.drawable.bg_round_bottom_item).hideDivider(true)
        is SeekInfoModel_ -> epoxyModel.layoutBg(R.drawable.bg_round_bottom_item).hintDivider(true)
        is CredentialModel_ -> epoxyModel.layoutBg(R.drawable.bg_round_bottom_item)
            .hideDivider(true)

        is ItemCheckModel_ -> epoxyModel.layoutBg(R.drawable.bg_round_bottom_item)
            .showDivider(false)

        is ItemEditV2Model_ -> epoxyModel.layoutBg(R.drawable.bg_round_bottom_item)
            .showDivider(false)

        is CredentialPinCodeModel_ -> epoxyModel.layoutBg(R.drawable.bg_round_bottom_item)
            .hideDivider(true)

        is ComponentViewBindingModel<*> -> {
            epoxyModel.onMutationProxy()
            epoxyModel.layoutBg = R.drawable.bg_round_bottom_item
            epoxyModel.onMutationProxy()
            epoxyModel.showDivider = false
        }

        is InfoManageModel_ -> epoxyModel.layoutBg(R.drawable.bg_round_bottom_item)
            .hideDivider(true)

        is InfoSelectV2Model_ -> epoxyModel.layoutBg(R.drawable.bg_round_bottom_item)
            .hideDivider(true)
    }
}

/**
 * The same order, called on the list.
 */
fun <T> List<T>.sortByCustomOrder(nameSelector: (T) -> String?): List<T> = sortByCustomOrder(this, nameSelector)

/**
 * Sorts by three keys in turn, each breaking ties of the one before; sortedWith returns a new
 * stable-sorted list and leaves items unchanged.
 */
fun <T> sortByCustomOrder(
    items: List<T>,
    nameSelector: (T) -> String?,
    typeSelector: ((T) -> String?)? = null
): List<T> {
    return items.sortedWith(
        compareBy(
            // 1. 类型排序 (如果提供了 typeSelector)
            {
                // A missing selector or null type ranks 0, the same as "viewer"; any unlisted type
                // ranks 5, after "phone_number".
                typeSelector?.invoke(it)?.let { type ->
                    when (type) {
                        "viewer" -> 0
                        "chime" -> 1
                        "third_party_viewer" -> 2
                        "admin" -> 3
                        "phone_number" -> 4
                        else -> 5
                    }
                } ?: 0
            },
            // 2. 首字符分类 (使用 nameSelector 获取名称)
            {
                // Example names "张三", "#tag", "9lives", "Bob", "alice" get categories 0, 1, 2, 3,
                // 3, and the lowercase key then puts "alice" before "Bob".
                val name = nameSelector(it) ?: ""
                val firstChar = name.firstOrNull()
                when {
                    firstChar == null -> 0
                    // The CJK range must be checked before isLetter, since these characters are
                    // also letters and would otherwise land in category 3.
                    firstChar.code in 0x4E00..0x9FFF -> 0  // 中文
                    !firstChar.isLetterOrDigit() -> 1  // 特殊字符
                    firstChar.isDigit() -> 2  // 数字
                    firstChar.isLetter() -> 3  // 字母
                    else -> 4
                }
            },
            // 3. 忽略大小写排序 (使用 nameSelector 获取名称)
            { (nameSelector(it) ?: "").lowercase() }
        )
    )
}
