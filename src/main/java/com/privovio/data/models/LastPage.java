/*
 * Holds paging metadata: a last-page flag, page size and total count.
 */
package com.privovio.data.models;

public class LastPage {
    public boolean last;
    public int page_size;
    public int total;    //分页固定参数
}
