package model

import attr.AttrIds

class ConfigItem : FontAttributes,AttrIds {
    @JvmField
    var labels: Map<Int, String>? = null

    override fun getLabels(): Map<Int, String> {
        if (labels == null) {
            labels = emptyMap()
        }

        return labels!!
    }

    fun setLabels(newLabels: Map<Int, String>?) {
        labels = newLabels
    }

    @JvmField
    var title = ""

    fun setTitle(s: String) {
        this.title = s
    }

    override fun getTitle(): String {
        return this.title
    }

    override fun getCode11(): Int {
        return 11
    }

    override fun getCode6(): Int {
        return 6
    }

    override fun getCode17(): Int {
        return 17
    }

    override fun getCode3(): Int {
        return 3
    }

    override fun getCode20(): Int {
        return 20
    }

    override fun getCode22(): Int {
        return 22
    }

    override fun getCode1(): Int {
        return 1
    }

    override fun getCode13(): Int {
        return 13
    }

    override fun getCode15(): Int {
        return 15
    }

    override fun getCode26(): Int {
        return 26
    }

    override fun getCode10(): Int {
        return 10
    }

    override fun getCode9(): Int {
        return 9
    }

    override fun getCode2(): Int {
        return 2
    }

    override fun getCode4(): Int {
        return 4
    }

    override fun getCode8(): Int {
        return 8
    }

    override fun getCode19(): Int {
        return 19
    }

    override fun getCode25(): Int {
        return 25
    }

    override fun getCode24(): Int {
        return 24
    }

    override fun getCode18(): Int {
        return 18
    }

    override fun getCode7(): Int {
        return 7
    }

    override fun getCode23(): Int {
        return 23
    }

    override fun getCode21(): Int {
        return 21
    }

    override fun getCode0(): Int {
        return 0
    }

    override fun getCode12(): Int {
        return 12
    }

    override fun getCode14(): Int {
        return 14
    }

    override fun getCode16(): Int {
        return 16
    }

    override fun getCode5(): Int {
        return 5
    }
}
