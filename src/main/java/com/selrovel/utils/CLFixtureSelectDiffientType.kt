/*
 * Lists eighteen fixture kinds with codes 0 to 17. It carries only the code and no title or image.
 */
package com.selrovel.utils

enum class CLFixtureSelectDiffientType(val num: Int) {
    notConnect(0),
    normal(1),
    Orion(2),
    AputureLS300D(3),
    Aputure600dPro(4),
    AputureLS300X(5),
    AputureNovaP300C(6),
    NANLITE(7),
    Lightstar(8),
    Litepanels(9),
    Arri(10),
    OrionFS(11),
    Orion675(12),
    Orion1200(13),
    NeoColor(14),
    Dedo(15),
    Caster(16),
    CasterAndChromaLink(17);


    companion object {
        private val typeNoList: Map<Int, CLFixtureSelectDiffientType> = values().associateBy(CLFixtureSelectDiffientType::num)
        /**
         * A missing code, such as 18, maps to notConnect, which is also the constant for code 0.
         */
        @JvmStatic
        fun findByValue(value: Int):CLFixtureSelectDiffientType = typeNoList[value] ?: notConnect
    }

}
