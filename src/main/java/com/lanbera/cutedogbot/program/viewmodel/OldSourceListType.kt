/*
 * Gson TypeToken subclass carrying the generic type ArrayList<String> for parsing.
 */
package com.lanbera.cutedogbot.program.viewmodel

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class OldSourceListType: TypeToken<ArrayList<String>>()
