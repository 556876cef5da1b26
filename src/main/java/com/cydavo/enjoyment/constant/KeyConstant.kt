/*
 * Names the shared-preferences file and the key storing policy consent.
 */
package com.cydavo.enjoyment.constant

object KeyConstant {
    const val SP_NAME = "manfu_prefs"
    const val IS_AGREE_POLICY = "is_agree_policy"
}
