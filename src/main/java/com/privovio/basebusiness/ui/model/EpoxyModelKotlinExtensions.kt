package com.privovio.basebusiness.ui.model

import com.airbnb.epoxy.ModelCollector

/*
 * Builder functions for this package's Epoxy models, in the form Epoxy's Kotlin extensions take:
 * each adds a new model, set up by the block, to the controller or group it is called in.
 */

inline fun ModelCollector.addItemV3(modelInitializer: AddItemV3Model_.() -> Unit) {
    add(AddItemV3Model_().apply {
        modelInitializer()
    })
}

inline fun ModelCollector.credential(modelInitializer: CredentialModel_.() -> Unit) {
    add(CredentialModel_().apply {
        modelInitializer()
    })
}

inline fun ModelCollector.credentialModel(modelInitializer: CredentialModel_.() -> Unit) {
    add(CredentialModel_().apply {
        modelInitializer()
    })
}

inline fun ModelCollector.emptyWithTip(modelInitializer: EmptyWithTipModel_.() -> Unit) {
    add(EmptyWithTipModel_().apply {
        modelInitializer()
    })
}

inline fun ModelCollector.emptyWithTipModel(modelInitializer: EmptyWithTipModel_.() -> Unit) {
    add(EmptyWithTipModel_().apply {
        modelInitializer()
    })
}

inline fun ModelCollector.infoRound(modelInitializer: InfoRoundModel_.() -> Unit) {
    add(InfoRoundModel_().apply {
        modelInitializer()
    })
}

inline fun ModelCollector.infoRoundModel(modelInitializer: InfoRoundModel_.() -> Unit) {
    add(InfoRoundModel_().apply {
        modelInitializer()
    })
}

inline fun ModelCollector.infoSelectModel(modelInitializer: InfoSelectModel_.() -> Unit) {
    add(InfoSelectModel_().apply {
        modelInitializer()
    })
}

inline fun ModelCollector.itemCheck(modelInitializer: ItemCheckModel_.() -> Unit) {
    add(ItemCheckModel_().apply {
        modelInitializer()
    })
}

inline fun ModelCollector.itemModel(modelInitializer: ItemModel_.() -> Unit) {
    add(ItemModel_().apply {
        modelInitializer()
    })
}

inline fun ModelCollector.space(modelInitializer: SpaceModel_.() -> Unit) {
    add(SpaceModel_().apply {
        modelInitializer()
    })
}

inline fun ModelCollector.spaceModel(modelInitializer: SpaceModel_.() -> Unit) {
    add(SpaceModel_().apply {
        modelInitializer()
    })
}

inline fun ModelCollector.timeItem(modelInitializer: TimeItemModel_.() -> Unit) {
    add(TimeItemModel_().apply {
        modelInitializer()
    })
}

inline fun ModelCollector.tipSpannableModel(modelInitializer: TipSpannableModel_.() -> Unit) {
    add(TipSpannableModel_().apply {
        modelInitializer()
    })
}

inline fun ModelCollector.titleCenterModel(modelInitializer: TitleCenterModel_.() -> Unit) {
    add(TitleCenterModel_().apply {
        modelInitializer()
    })
}

inline fun ModelCollector.titleDefaultBgV2(modelInitializer: TitleDefaultBgV2Model_.() -> Unit) {
    add(TitleDefaultBgV2Model_().apply {
        modelInitializer()
    })
}

inline fun ModelCollector.titleModel(modelInitializer: TitleModel_.() -> Unit) {
    add(TitleModel_().apply {
        modelInitializer()
    })
}

inline fun ModelCollector.uumTip(modelInitializer: UumTipModel_.() -> Unit) {
    add(UumTipModel_().apply {
        modelInitializer()
    })
}

inline fun ModelCollector.uumTipModel(modelInitializer: UumTipModel_.() -> Unit) {
    add(UumTipModel_().apply {
        modelInitializer()
    })
}
