/*
 * Describes one Classic block read, with both keys, a byte window and a return type.
 */
package com.app.admission.di.cardreading_lib.model.customcards

data class ClassicConfig(
    var sectorNumber: Int,
    var blockNo: Int,
    var keyType: MFKeyType,
    var keyA: String,
    var keyB: String,
    var dataOffset: Int,
    var dataLength: Int,
    var returnType: String
)
