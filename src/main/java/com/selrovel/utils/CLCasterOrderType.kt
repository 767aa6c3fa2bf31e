package com.selrovel.utils

/**
 * The order code at byte 8 of a Caster light frame (CLCasterLightCommand). The light answers a
 * heartbeat with 0x80 and a query with 0xA0 at the same byte.
 */
enum class CLCasterOrderType(val num: Int) {
    heartbeat(0x00),
    query(0x20),
    set(0x21),

    cct(0x11),
    hsi(0x12),
    rgbw(0x13),
    xy(0x14),
    gel(0x15),

    candle(0x41),
    club(0x42),
    fire(0x43),
    firework(0x44),
    party(0x45),
    paparazzi(0x46),
    pulsing(0x47),
    strobe(0x48),
    tv(0x49),
    copcar(0x4A),
    explosion(0x4B),
    welding(0x4C),
    lightning(0x4D),
    ff(0x4E),
    colorchase(0x4F),
    clouds(0x50);
}
