/*
 * Holds app-wide constants: integer request codes for photo-picking results, and the PageType enum
 * that tags list items by the page they belong to.
 */
package com.Tool.androidtools.utils

/**
 * 常量类
 */
class Constant {

    companion object{

        const val umkey = ""

        /*******其他code码****/
        const val Watermark_PICK_PHOTO = 103
        const val Watermark_PICK_PHOTO_WATER = 104
        const val ImageCompression_PICK_PHOTO = 102
        const val ImageStitch_PICK_PHOTO = 105
        const val ImageStitch_PICK_PHOTO2 = 106
        const val ImageDecoder_PICK_PHOTO = 107

        /**
         * 类型分为
         * 首页：Home
         * 网络：Net
         * 图片：Photo
         * 文字：Text
         */
        enum class PageType{
            /**
             * Text is the tag used for every item TextFragment builds.
             */
            Home,Net,Photo,Text
        }
    }

}
