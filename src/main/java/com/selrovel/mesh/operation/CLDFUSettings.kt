/*
 * Holds the DFU options that sendFirmware reads from a default instance. showWelcomeScreen is
 * never read there.
 */
package com.selrovel.mesh.operation

data class CLDFUSettings(
    val packetsReceiptNotification: Boolean = false,
    val numberOfPackets: Int = 12,
    val keepBondInformation: Boolean = false,
    val externalMcuDfu: Boolean = false,
    val disableResume: Boolean = false,
    val prepareDataObjectDelay: Int = 400,
    val rebootTime: Int = 0,
    val scanTimeout: Int = 2000,
    val forceScanningInLegacyDfu: Boolean = false,
    val showWelcomeScreen: Boolean = true,
)
