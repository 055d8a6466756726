/*
 * Lazily created process-wide holder for a single in-memory SessionEntity. Both the holder and the
 * session are built on first access, so the session count lives only as long as the process.
 */
package com.galrazo.tally_counter.preferences.instances;

import com.galrazo.tally_counter.preferences.instances.entity.SessionEntity;

public class Instances {

  private SessionEntity sessionEntity;

  private static Instances instance;

  public SessionEntity session() {
    if (sessionEntity == null) {
      sessionEntity = new SessionEntity();
    }
    return sessionEntity;
  }

  public static Instances instance() {
    if (instance == null) {
      instance = new Instances();
    }
    return instance;
  }
}
