/*
 * Holds an id and title, fixed at construction, plus mutable isChecked and isDressRoom flags; both
 * flags default to false.
 */
package com.app.admission.ui.scan.settings.datamodel

import java.io.Serializable

class TitleDataNew : Serializable {
    var id: String? = null
        private set
    var title: String? = null
        private set
    var isChecked = false

    var isDressRoom: Boolean = false

    constructor()

    /**
     * The two-argument form leaves isChecked false.
     */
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
