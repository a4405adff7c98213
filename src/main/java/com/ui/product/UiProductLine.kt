/*
 * Models a fixed tree of product lines as a sealed hierarchy. Top-level cases are either single
 * objects or sealed groups, and nested sealed classes split a group into families and models, so a
 * `when` at any level can be checked for exhaustiveness. Each group keeps its display label in a
 * private string, and Unknown carries a label for values outside the tree. Because the root
 * implements Serializable, every case can go through Java serialization.
 */
package com.ui.product

import java.io.Serializable

sealed class UiProductLine : Serializable {

    /**
     * The label is a private property of the group class, so every object under UnifiNetwork
     * inherits the same value, but only code inside this class body can read it.
     */
    sealed class UnifiNetwork : UiProductLine() {
        private val name = "UniFi"

        object General : UnifiNetwork()
        object AP : UnifiNetwork()
        object USW : UnifiNetwork()
        object USG : UnifiNetwork()
        object UDM : UnifiNetwork()
        object ApplicationServer : UnifiNetwork()
        object BuildingBridge : UnifiNetwork()
        object CloudKey : UnifiNetwork()
    }

    sealed class Wave : UiProductLine() {
        private val name = "Wave"

        object General : Wave()
        object Wave60 : Wave()
    }

    /**
     * Lines with no sub-models are single objects that declare their label directly instead of
     * inheriting it from a group.
     */
    object ToughSwitch : UiProductLine() {
        private val name = "ToughSwitch"
    }

    sealed class UFiber : UiProductLine() {
        private val name = "UFiber"

        object General : UFiber()
        object Olt: UFiber()
        /**
         * Onu is itself sealed, so a `when` over UFiber must match either Onu as a whole or both
         * Basic and Wifi to be exhaustive.
         */
        sealed class Onu: UFiber() {
            object Basic : Onu()
            object Wifi : Onu()
        }
    }

    sealed class SunMax : UiProductLine() {
        private val name = "SunMAX"

        object General : SunMax()
        object SolarPoint : SunMax()
        object SolarSwitch : SunMax()
    }

    sealed class EdgeMax : UiProductLine() {
        private val name = "EdgeMAX"

        object General : EdgeMax()
        object EdgeRouter : EdgeMax()
        /**
         * EdgeSwitch and EdgePoint are sealed families inside EdgeMax, so EdgeMax has four direct
         * cases beyond General, two of which split further.
         */
        sealed class EdgeSwitch : EdgeMax() {
            object Classic : EdgeSwitch()
            object X: EdgeSwitch()
        }
        object EdgePower : EdgeMax()
        sealed class EdgePoint : EdgeMax() {
            object Router : EdgePoint()
            object Switch : EdgePoint()
        }
    }

    object Amplifi : UiProductLine() {
        private val name = "AmpliFi"
    }
    object WiFiman: UiProductLine() {
        private val name = "WiFiman"
    }
    object UnifiConnect: UiProductLine() {
        private val name = "UniFi Connect"
    }
    object UnifiLed: UiProductLine() {
        private val name = "UniFi LED"
    }
    object UnifiDrive: UiProductLine() {
        private val name = "UniFi Drive"
    }
    object UnifiAccess: UiProductLine() {
        private val name = "UniFi Access"
    }
    object UnifiTalk: UiProductLine() {
        private val name = "UniFi Talk"
    }
    object UnifiMobility: UiProductLine() {
        private val name = "UniFi Mobility"
    }
    object UnifiLte: UiProductLine() {
        private val name = "UniFi LTE"
    }

    /**
     * Protect products
     */
    sealed class UnifiProtect : UiProductLine() {
        /**
         * As in the other groups, the label is fixed per group, and all eight Protect kinds below
         * share it.
         */
        private val name = "UniFi Protect"

        object General : UnifiProtect()
        object Camera : UnifiProtect()
        object Light : UnifiProtect()
        object DoorLock : UnifiProtect()
        object Chime : UnifiProtect()
        object Viewer : UnifiProtect()
        object NVR : UnifiProtect()
        object Sensor : UnifiProtect()
    }

    object AirCube : UiProductLine() {
        private val name = "airCube"
    }

    sealed class AirMax : UiProductLine() {
        private val name = "airMAX"

        object General : AirMax()
        /**
         * AC, AX and M are sealed families whose objects are the individual models, so matching
         * AirMax.M covers all eight M objects at once.
         */
        sealed class AC : AirMax() {
            object AC2 : AC()
            object AC5 : AC()
            object AC25 : AC()
            object AC60 : AC()
        }
        sealed class AX : AirMax() {
            object AX2 : AX()
            object AX5 : AX()
            object AX25 : AX()
            object AX60 : AX()
        }
        sealed class M : AirMax() {
            object M2 : M()
            object M5 : M()
            object M25 : M()
            object M6 : M()
            object M10 : M()
            object M3 : M()
            object M365 : M()
            object M900 : M()
        }
        object AirGateway : AirMax()
        object Installer : AirMax()
    }

    sealed class AirFiber : UiProductLine() {
        private val name = "AirFiber"

        object General : AirFiber()
        object AF : AirFiber()

        sealed class AF60 : AirFiber() {
            object Regular : AF60()
            object Talyn : AF60()
        }
    }

    /**
     * Unknown is the only case that is not a singleton. As a data class, two instances are equal
     * exactly when their names match, so it can represent any line outside the tree.
     */
    data class Unknown(private val name: String) : UiProductLine()

    sealed class LTU : UiProductLine() {
        private val name = "LTU"

        object General : LTU()
        sealed class LTU5 : LTU() {
            /**
             * Ptmp sits two levels below LTU, so LTU5 covers Ptmp.AP, Ptmp.Sta and Ptp.
             */
            sealed class Ptmp : LTU5() {
                object AP : Ptmp()
                object Sta : Ptmp()
            }
            object Ptp: LTU5()
        }
    }

    object MFi: UiProductLine() {
        private val name = "mFi"
    }

    sealed class UISP : UiProductLine() {
        private val name = "UISP"

        object General : UISP()
        object Switch : UISP()
        object Router : UISP()
        object Power : UISP()
        object Lte : UISP()
    }
}
