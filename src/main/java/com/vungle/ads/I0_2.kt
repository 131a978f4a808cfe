/*
 * Extends x1_2 with INVALID_PLACEMENT_ID and quotes the id, so "abc" gives "Placement 'abc' is
 * invalid".
 */
package com.vungle.ads

class I0_2(placementId: String) :
    x1_2(com.vungle.ads.internal.protos.g_2.INVALID_PLACEMENT_ID, "Placement '$placementId' is invalid")
