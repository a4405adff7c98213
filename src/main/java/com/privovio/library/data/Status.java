/*
 * Defines three status constants: success, error and loading.
 */
package com.privovio.library.data;

public enum Status {

    SUCCESS,
    ERROR,
    LOADING
    
}
