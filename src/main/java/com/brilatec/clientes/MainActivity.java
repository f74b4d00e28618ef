package com.brilatec.clientes;

import com.getcapacitor.BridgeActivity;

/**
 * Activity contenedora de Capacitor.
 */
public class MainActivity extends BridgeActivity {}
