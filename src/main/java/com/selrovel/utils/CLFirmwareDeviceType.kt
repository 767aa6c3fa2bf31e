/*
 * Lists firmware device kinds with fixed display names, keyed by the numeric codes 0 to 8 and 32
 * to 34. findByValue maps any code without an entry, such as 20, to CLFirmwareDeviceTypeUnknown.
 * allValidTypes returns every entry except that one.
 */
package com.selrovel.utils

enum class CLFirmwareDeviceType(val num: Int) {
    CLFirmwareDeviceTypeUnknown(0) {
        override val title: String
            get() = ""
    },
    CLFirmwareDeviceTypeThunderOne(1) {
        override val title: String
            get() = "Thunder One"
    },
    CLFirmwareDeviceTypeThunderLite(2) {
        override val title: String
            get() = "Thunder Lite"
    },
    CLFirmwareDeviceTypeThunderOnePro(3) {
        override val title: String
            get() = "Thunder One Pro"
    },
    CLFirmwareDeviceTypeOrion300(4) {
        override val title: String
            get() = "Orion300"
    },
    CLFirmwareDeviceTypeOrion675(5) {
        override val title: String
            get() = "Orion675FS"
    },
    CLFirmwareDeviceTypeOrion300FS(6) {
        override val title: String
            get() = "Orion300FS"
    },
    CLFirmwareDeviceTypeNeoColor(7) {
        override val title: String
            get() = "Neo Color"
    },
    CLFirmwareDeviceTypeOrion1200(8) {
        override val title: String
            get() = "Orion1200FS"
    },
    /**
     * The codes jump from 8 to 32 here, so the values 9 to 31 have no entry and resolve to
     * CLFirmwareDeviceTypeUnknown.
     */
    CLFirmwareDeviceTypeDedoTimoTwo(32) {
        override val title: String
            get() = "TimoTwo"
    },
    CLFirmwareDeviceTypeDedoDTN(33) {
        override val title: String
            get() = "DTN"
    },
    CLFirmwareDeviceTypeCaster(34) {
        override val title: String
            get() = "Caster"
    };

    companion object {
        private val types = CLFirmwareDeviceType.values().associateBy { it.num }
        @JvmStatic
        infix fun findByValue(value: Int) = types[value] ?: CLFirmwareDeviceTypeUnknown

        @JvmStatic
        fun allValidTypes(): List<CLFirmwareDeviceType> {
            // Builds a fresh list on each call: values() is copied into a mutable list, Unknown is
            // removed, and toList returns a read-only copy of the remaining eleven entries in
            // declaration order.
            return CLFirmwareDeviceType.values().toMutableList().apply {
                remove(CLFirmwareDeviceTypeUnknown)
            }.toList()
        }
    }

    /**
     * Each entry overrides this with a fixed display name rather than a string resource.
     */
    abstract val title: String
}
