/*
 * Holds web endpoint strings for the app: two data-receiver URLs as compile-time constants, plus
 * getters for agreement, privacy policy, safety, feedback and customer service pages.
 * isDebugSolarApi returns the release receiver URL.
 */
package com.cydavo.enjoyment.constant

object H5Constant {

    const val HTTP_SOLAR_BASE_DEBUG_API = "https://api-receiver.detailroi.com/datareceiver/receive/sapiDebug"
    const val HTTP_SOLAR_BASE_RELEASE_API = "https://api-receiver.detailroi.com/datareceiver/receive/v3/sapi"

    fun isDebugSolarApi (): String {
        return HTTP_SOLAR_BASE_RELEASE_API
    }

    // 协议
    val agreement get() = "https://app-docs.example/满福轻享用户协议.html"

    // 隐私政策
    val policy get() = "https://app-docs.example/满福轻享隐私政策.html"

    // 安全科普
    val safety get() = "https://forms.example/share/base/form/shrcnWHWuMF8O45NG5ikbWCtCbf"

    // 意见反馈
    val suggestion get() = "https://forms.example/share/base/form/shrcn5hreRzt6StsjQ4Ti81IVUe"

    // 客户服务
    val customer get() = "https://www.baidu.com/"
}
