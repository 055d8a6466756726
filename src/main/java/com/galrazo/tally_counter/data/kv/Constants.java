/*
 * Groups the language code strings, "ar" and "en", under Langauge.
 */
package com.galrazo.tally_counter.data.kv;

public interface Constants {

  interface Langauge{
    String ARABIC = "ar";
    String ENGLISH = "en";
  }
}
