/*
 * Empty interface for image transforms; it declares no members to implement.
 */
package com.privovio.basebusiness.imageloader

interface ImageLoaderTransform {
}
