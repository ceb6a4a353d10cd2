/*
 * Stand-in for the XR host's view, which ImpressApi.setup only receives.
 */
package com.google.ar.imp.view;

public class View {}
