/*
 * Serializable holder for an item's id and title, which only constructors set because their
 * setters are private, plus two flags anyone may change.
 */
package com.renvanor.smd.model

import java.io.Serializable

class TitleData : Serializable {

    var id: String? = null
        private set
    var title: String? = null
        private set
    var isChecked: Boolean = false
    var isDressRoom: Boolean = false

    constructor() {}

    constructor(id: String?, title: String?) {
        this.id = id
        this.title = title
    }

    constructor(id: String?, title: String?, isChecked: Boolean) {
        this.id = id
        this.title = title
        this.isChecked = isChecked
    }
}
