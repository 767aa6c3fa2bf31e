/*
 * Holds the values of a device info response, filled field by field.
 * CLC2JAVA.handleDeviceInfoResponse passes it to CLArtnetManager together with a manufacturer ID
 * and device ID.
 */
package com.selrovel.artnet

class CLGetDeviceInfoResponseObject {
    var RDMProtocolVersion: Short = 0

    var DMX512Footprint: Short = 0

    var DMX512Personality: Short = 0
    var DMX512StartAddress: Short = 0
    var DeviceModelID: Short = 0

    var ProductCategory: Short = 0
    // Sofware version ID
    var SoftwareVersionID: Int = 0
    //  Sub Devices
    var SubDeviceCount: Short = 0
    //  Number of sensors
    var SensorCount: Byte = 0
}
