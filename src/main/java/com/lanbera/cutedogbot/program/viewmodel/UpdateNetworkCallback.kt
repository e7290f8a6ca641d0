package com.lanbera.cutedogbot.program.viewmodel

import com.lanbera.cutedogbot.room.program.GraphicalProgram

class UpdateNetworkCallback(
    private val result: (it: GraphicalProgram) -> Unit,
    private val program: GraphicalProgram
) : (Int) -> Unit {
    /**
     * Ignores the count and always passes the program given at construction.
     */
    override fun invoke(count: Int) {
        result(program)
    }

}
