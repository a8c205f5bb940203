// Stand-in for Mojang's DataFixerUpper App: a type constructor F applied to A.
package com.mojang.datafixers.kinds;

public interface App<F extends K1, A> {}
