package com.opentable.rallanix.data.model;

public final class R { private R() {} }
