// Stand-in for Mojang's DataFixerUpper K1: marker for a one-argument type constructor.
package com.mojang.datafixers.kinds;

public interface K1 {}
