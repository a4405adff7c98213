/*
 * Plain data holder with a count, a numeric key and that key's text form.
 */
package com.privovio.data.models.log;

public class LogEntryData {

    public int doc_count;
    public long key;
    public String key_as_string;
}
