package com.quarato.replacestring;

/**
 * Colleagues report their state changes here so the mediator can update the other components.
 */
public interface Mediator{      

      // Tells mediator component changed state.
      public void colleagueChanged(Colleague colleague);
}
