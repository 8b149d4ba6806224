package com.selmefen.main;

public interface MarkerInterfaceTwo {
}
