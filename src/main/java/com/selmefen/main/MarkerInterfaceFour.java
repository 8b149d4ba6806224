package com.selmefen.main;

public interface MarkerInterfaceFour {
}
