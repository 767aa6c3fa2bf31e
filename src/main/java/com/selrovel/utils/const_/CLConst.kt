/*
 * Declares compile-time string constants, so each value is inlined wherever it is used. Most
 * values begin with "Cache_Key_". The set also holds one value beginning with
 * "Shared_Preferences_Name_" and one value that is not shaped as a key name.
 */
package com.selrovel.utils.const_

const val CL_Location_Not_Required = "Cache_Key_CL_Location_Not_Required"
const val CL_Had_Show_Private_Key = "Cache_Key_Had_Show_Private_Key"
const val CL_Location_Permission_Request = "Cache_Key_CL_Location_Permission_Request"
const val CL_IsAutoLayout_Key = "Cache_Key_CL_IsAutoLayout_Key"
const val CL_Write_Storage_Permission_Request = "Cache_Key_CL_Write_Storage_Permission_Request"
const val CL_Ble_Permission_Request = "Cache_Key_CL_CL_Ble_Permission_Request"
/**
 * Unlike its neighbours, this value carries a Shared_Preferences_Name_ prefix rather than
 * Cache_Key_.
 */
const val CL_Static_Utils_Prefrence_Name = "Shared_Preferences_Name_CL_Static_Utils_Prefrence_Name"
const val CL_Save_Param_Key_Prefix = "Cache_Key_CL_Save_Param_Key_Prefix"
const val CL_Save_Sub_Param_Key_Prefix = "Cache_Key_CL_Save_Sub_Param_Key_Prefix"
const val CL_Group_Param_Save_Key_Prefix = "Cache_Key_CL_Group_Param_Save_Key_Prefix"
const val CL_Fixture_Param_Save_Key_Prefix = "Cache_Key_CL_Fixture_Param_Save_Key_Prefix"
const val CL_Photo_Pick_Save_Preinstall_Key = "Cache_Key_CL_Photo_Pick_Save_Preinstall_Key"
const val CL_Save_Preinstall_Key = "Cache_Key_CL_Save_Preinstall_Key"
/**
 * This value is lowercase and has no Cache_Key_ prefix, so anything matching on that prefix will
 * not find it.
 */
const val CL_Save_Color_Record_Arr_Key = "chromalink_save_color_record_arr_key"
const val CL_Current_Selected_Type = "Cache_Key_CL_Current_Selected_Type"
const val CL_Email_Service = "business@company.example"

/**
 * These three values equal their own constant names and carry no Cache_Key_ prefix.
 */
const val CL_Key_Ble_Auto_Reconnect = "CL_Key_Ble_Auto_Reconnect"
const val CL_Key_Ble_All_Peripheral_Group = "CL_Key_Ble_All_Peripheral_Group"
const val CL_Key_Ble_All_Peripherals = "CL_Key_Ble_All_Peripherals"
const val CL_Ble_Device_Name_Key = "Cache_Key_CL_Ble_Device_Name_Key"

//sACN Universe 模式
const val CL_SACN_Universe_Model_Key = "Cache_Key_CL_SACN_Universe_Model_Key"
const val CL_Had_Show_Wifi_Guide_Key = "Cache_Key_CL_Had_Show_Wifi_Guide_Key"
const val CL_Had_Show_Ble_Guide_Key = "Cache_Key_CL_Had_Show_Ble_Guide_Key"
const val CL_KEY_SAVE_LIGHT_VALUE = "Cache_Key_CL_KEY_SAVE_LIGHT_VALUE"

//Prefer16Bit
const val CL_Prefer16Bit_Key = "Cache_Key_CL_Prefer16Bit_Key"

//Intensity
const val CL_Intensity_Key = "Cache_Key_CL_Intensity_Key"
