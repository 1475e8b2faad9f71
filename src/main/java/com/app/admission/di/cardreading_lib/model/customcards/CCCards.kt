/*
 * Holds the DESFire and Classic read configurations as two mutable lists.
 */
package com.app.admission.di.cardreading_lib.model.customcards

data class CCCards(
    var desfireConfig: List<DesfireConfig>,
    var classicConfig: List<ClassicConfig>
)
