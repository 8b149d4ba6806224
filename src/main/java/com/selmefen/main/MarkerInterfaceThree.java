package com.selmefen.main;

public interface MarkerInterfaceThree {
}
