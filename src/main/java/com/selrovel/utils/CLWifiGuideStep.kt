/*
 * Names the steps of a guide sequence, each numbered 0 to 20 in declaration order; findByValue
 * maps any number outside that range to NotStart.
 */
package com.selrovel.utils

enum class CLWifiGuideStep(val num: Int) {
    NotStart(0),
    Search(1),
    Fixture1(2),
    Fixture2(3),
    Blink(4),
    CreateGroup(5),
    InputGroup(6),
    SelectedGroup(7),
    JoinGroup1(8),
    JoinGroup2(9),
    JoinGroup3(10),
    Color(11),
    HSI_wheel(12),
    HSI_scroll(13),
    HSI_input1(14),
    HSI_input2(15),
    Add1(16),
    Add2(17),
    Add3(18),
    SearchView(19),
    SearchViewConnect(20);

    companion object {
        private val types = values().associateBy { it.num }

        @JvmStatic
        fun findByValue(value: Int) = types[value] ?: NotStart
    }
}
