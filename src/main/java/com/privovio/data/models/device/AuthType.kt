/*
 * Names two auth modes, each paired with its lowercase string form.
 */
package com.privovio.data.models.device

enum class AuthType(val str: String) {
    SECOND_PERSON("second_person"),
    TWO_METHODS("two_methods");
}
