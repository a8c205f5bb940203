// Stand-in for Pixelmon's PlayerPartyStorage: a player's six party slots and Pokédollar balance.
package com.pixelmonmod.pixelmon.api.storage;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import java.math.BigDecimal;
import java.util.UUID;

public class PlayerPartyStorage {
    private final UUID uuid;
    private final Pokemon[] party = new Pokemon[6];
    private int balance;
    PlayerPartyStorage(UUID uuid) { this.uuid = uuid; }
    public Pokemon get(int slot) { return party[slot]; }
    public void set(int slot, Pokemon pokemon) { party[slot] = pokemon; if (pokemon != null) pokemon.setOwner(uuid); }
    public boolean add(Pokemon pokemon) {
        for (int i = 0; i < party.length; i++) if (party[i] == null) { set(i, pokemon); return true; }
        return false;
    }
    public void heal() { for (Pokemon p : party) if (p != null) p.heal(); }
    public BigDecimal getBalance() { return BigDecimal.valueOf(balance); }
    public void setBalance(int balance) { this.balance = balance; }
}
