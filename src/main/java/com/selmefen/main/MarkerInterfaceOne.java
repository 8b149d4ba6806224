package com.selmefen.main;

public interface MarkerInterfaceOne {
}
