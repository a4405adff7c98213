package com.privovio.basebusiness.ui.model

import com.airbnb.epoxy.EpoxyAttribute

/**
 * The short name the binding models of this package give Epoxy's attribute annotation.
 */
typealias Attribute = EpoxyAttribute
