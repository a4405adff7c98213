/*
 * Holds a product's compliance label data as an immutable tree, with one optional nested record
 * per region plus model, product and flag fields. Every property is nullable and defaults to null,
 * so any region or field can be left out. The top-level properties are private, so code outside
 * the class cannot read them through properties.
 */
package com.ui.product.compliance

/**
 * Every nested type also implements Serializable, because Java serialization of this object fails
 * if any non-null field's type does not.
 */
data class ProductComplianceELabel(
    private val modelName: String? = null,
    private val productName: String? = null,
    private val us: UnitedStates? = null,
    private val ca: Canada? = null,
    private val au: Australia? = null,
    private val br: Brazil? = null,
    private val jp: Japan? = null,
    private val tw: Taiwan? = null,
    private val ko: SouthKorea? = null,
    private val indoorOnly: Boolean? = null,
    private val europe: Boolean? = null,
    private val isRebooting: Boolean? = null,
) : java.io.Serializable
{

    data class UnitedStates(
        val fcc: String? = null,
        val rfCm: Int? = null,
        val warning: List<Warning>? = null,
    ) : java.io.Serializable
    {
        // RF carries its own distance, defaulting to 20, separate from the enclosing rfCm.
        // Serializable data objects keep a single instance after deserialization, so equality
        // checks still hold.
        sealed class Warning : java.io.Serializable
        {
            data class RF(val rfCm: Int = 20) : Warning()
            data object WiFi_5 : Warning()
            data object WiFi_5_DetAnt : Warning()
            data object WiFi_6 : Warning()
            data object FCC_A : Warning()
            data object FCC_B : Warning()
            data object SAR : Warning()
        }
    }

    data class Canada(
        val icEmi: String? = null,
        val ic: String? = null,
        val rfCm: Int? = null,
        val warning: List<Warning>? = null,
    ) : java.io.Serializable
    {
        // This is a separate hierarchy from the US one, so a US warning cannot go into a Canada
        // list.
        sealed class Warning : java.io.Serializable
        {
            data class RF(val rfCm: Int = 20) : Warning()
            data object Wifi_5 : Warning()
            data object WiFi_5_DetAnt : Warning()
            data object WiFi_6 : Warning()
            data object IC : Warning()
            data object SAR : Warning()
        }
    }

    // Null and false are distinct states here, so there are three possible values.
    data class Australia(
        val rcm: Boolean? = null,
    ) : java.io.Serializable

    data class Brazil(
        val anatel: String? = null,
    ) : java.io.Serializable

    data class Japan(
        val jrf: List<String>? = null,
        val jpa: List<String>? = null,
        val wifi: String? = null,
    ) : java.io.Serializable

    data class Taiwan(
        val ncc: String? = null,
    ) : java.io.Serializable

    data class SouthKorea(
        val kc: String? = null,
    ) : java.io.Serializable

}
