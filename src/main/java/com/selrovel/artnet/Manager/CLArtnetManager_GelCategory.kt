/*
 * Holds fixed Rosco and Lee gel numbers grouped into numbered categories as extension properties
 * on CLArtnetManager, plus two lookups that turn a gel number into a value. getGelCategoryNum
 * returns a category code for the first list the number falls in. getGelValue returns twice the
 * number's position within that list. Both lookups read the manager's rosco1Arr…rosco4Arr and
 * lee1Arr…lee5Arr lists and check them in order from list 1 upward.
 */
package com.selrovel.artnet.Manager

/**
 * Like every category list here, this getter builds a fresh list on each read and keeps the
 * entries in the order written.
 */
val CLArtnetManager.roscoCategory1Arr: List<Int>
    get() = listOf(3202, 3203, 3204,
        3206, 3208, 3216, 3220,
        3407, 3411, 3408, 3409, 3410, 3420, 3441, 3442, 3443, 3444,
        3304, 3315, 3316, 3317,
        3308, 3309, 3313, 3314, 3318, 3310,
        3150, 3152,
        3107, 3134, 3106, 3102)

val CLArtnetManager.roscoCategory2Arr: List<Int>
    get() = listOf(4215, 4230, 4260, 4290,
        4307, 4315, 4330, 4360, 4390,
        4415, 4430, 4460, 4490,
        4515, 4530, 4560, 4590,
        4615, 4630, 4660, 4690,
        4715, 4730, 4760, 4790,
        4815, 4830, 4860, 4890,
        4915, 4930, 4960, 4990)

val CLArtnetManager.roscoCategory3Arr: List<Int>
    get() = listOf(2001, 2202, 2003, 2004, 2005, 2006, 2007, 2008, 2009, 2010)

val CLArtnetManager.roscoCategory4Arr: List<Int>
    get() = listOf(2, 302,
        6, 8,
        310, 12, 16,
        316, 17, 18, 318,
        21, 321, 23, 325, 26,
        33, 333, 34, 37, 41, 42, 44, 47,
        51, 60, 360, 62, 362, 364, 65, 365, 375, 376,
        77, 378, 80, 381, 83, 87, 88, 89, 91, 92, 93,
        99)

//---------------lee----------------------------------------

val CLArtnetManager.leeCategory1Arr: List<Int>
    get() = listOf(200, 201, 281,
        202, 203, 218, 287,
        204, 285,
        205,
        206, 223, 283, 286,
        441, 442, 443, 444,
        207, 208, 212, 213, 219,
        230, 232, 236, 237, 238, 241, 242, 243,
        244, 245, 246, 278, 247, 248, 249, 279)

val CLArtnetManager.leeCategory2Arr: List<Int>
    get() = listOf(2, 3, 4,
        7, 8, 9, 10,
        13, 17, 19, 20, 21, 22, 24, 25, 26,
        35, 36,
        46, 48, 52, 53, 58, 61, 63, 68, 75,
        79, 85,
        88, 89, 90,
        100, 101, 102, 103, 104, 106, 107, 108, 109, 110,
                111, 113, 115,
        117, 118, 120, 121, 122, 124, 127, 128, 131, 134,
                135, 136, 137, 138,
        140, 142, 143, 144, 147, 148, 151, 152, 153, 154,
                156, 157, 159,
        161, 162, 164, 165, 169, 170, 174, 176, 180, 182,
                192, 194, 195, 196, 197, 198, 199)

val CLArtnetManager.leeCategory3Arr: List<Int>
    get() = listOf(600, 601, 602, 603, 604, 650, 651, 652, 653)

val CLArtnetManager.leeCategory4Arr: List<Int>
    get() = listOf(184, 186, 187, 188, 189,
        191, 705,
        717, 718, 720, 749, 750, 774, 775,
        791, 217, 221, 224)

val CLArtnetManager.leeCategory5Arr: List<Int>
    get() = listOf(
        700, 701, 702, 703, 704, 706, 708, 709,
        710,
        711, 712,
        714, 715, 716, 719,
        721, 723,
        724, 725,
        728,
        730, 731,
        733,
        738,
        742, 744, 746, 747, 748,
        763, 764, 765, 773, 776, 778, 779, 781,
        789, 790, 794, 795)


/**
 * Codes step by 0x33: list 2 gives 0x33 (51), list 3 gives 0x66 (102), list 4 gives 0x99 (153),
 * and for Lee anything not in lists 1 to 4 gives 0xcc (204).
 */
fun CLArtnetManager.getGelCategoryNum(gelNum: Int, isRosco: Boolean): Int {
    if (isRosco) {
        // List 1 is tested first, so a number that is in list 1 and also in a later list still
        // returns 0.
        if (!rosco1Arr.contains(gelNum)) { //不在rosco第一系列中
            if (rosco2Arr.contains(gelNum)) {
                return 0x33
            } else if (rosco3Arr.contains(gelNum)) {
                return 0x66
            } else if (rosco4Arr.contains(gelNum)) {
                return 0x99
            }
        }

    } else {
        if (!lee1Arr.contains(gelNum)) { //不在lee第一系列中
            if (lee2Arr.contains(gelNum)) {
                return 0x33
            } else if (lee3Arr.contains(gelNum)) {
                return 0x66
            } else if (lee4Arr.contains(gelNum)) {
                return 0x99
            } else {
                // Reached both for numbers in lee5Arr and for numbers in no Lee list at all, so
                // the two get the same code.
                return 0xcc
            }
        }
    }

    // Reached for Rosco numbers in rosco1Arr or in no Rosco list, and for Lee numbers in lee1Arr.
    return 0
}

/**
 * Finds the zero-based index of gelNum in the first list that holds it, checking list 1 upward. If
 * a list repeats a value, indexOf gives its first occurrence.
 */
fun CLArtnetManager.getGelValue(gelNum: Int, isRosco: Boolean): Int {
    // Stays 0 when no list holds gelNum, which is the same result as the first entry of any list.
    var posForArr = 0

    if (isRosco) {
        if (rosco1Arr.contains(gelNum)) {
            posForArr = rosco1Arr.indexOf(gelNum)
        } else if (rosco2Arr.contains(gelNum)) {
            posForArr = rosco2Arr.indexOf(gelNum)
        } else if (rosco3Arr.contains(gelNum)) {
            posForArr = rosco3Arr.indexOf(gelNum)
        } else if (rosco4Arr.contains(gelNum)) {
            posForArr = rosco4Arr.indexOf(gelNum)
        }
    } else {
        if (lee1Arr.contains(gelNum)) {
            posForArr = lee1Arr.indexOf(gelNum)
        } else if (lee2Arr.contains(gelNum)) {
            posForArr = lee2Arr.indexOf(gelNum)
        } else if (lee3Arr.contains(gelNum)) {
            posForArr = lee3Arr.indexOf(gelNum)
        } else if (lee4Arr.contains(gelNum)) {
            posForArr = lee4Arr.indexOf(gelNum)
        } else if (lee5Arr.contains(gelNum)) {
            posForArr = lee5Arr.indexOf(gelNum)
        }
    }
    // Doubling puts neighbouring positions two apart, so indexes 0, 1 and 3 give 0, 2 and 6.
    return posForArr * 2
}
