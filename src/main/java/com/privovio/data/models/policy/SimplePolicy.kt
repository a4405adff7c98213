/*
 * Holds a policy's name, tag and identifiers with string lists of attributes, conditions, scopes
 * and subjects.
 */
package com.privovio.data.models.policy

data class SimplePolicy(
    val attributes: List<String>,
    val conditions: List<String>,
    val name: String,
    val scopes: List<String>,
    val subjects: List<String>,
    val tag: String,
    val unique_id: String,
    val unique_key: String
)
