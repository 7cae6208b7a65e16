package com.opentable.rallanix.features.make_reservation.streams;

public final class R {
    private R() {
    }
}
