/*
 * Supplies the undo helper for StateWrapper snapshots by delegating string serialization and
 * parsing to StateWrapperFactory, and passes 50 to the base constructor.
 */
package app.typographic.typographic.helpers.p167r1

import app.typographic.typographic.state.entities.StateWrapper
import app.typographic.typographic.state_factory.StateWrapperFactory

class CreatorUndoDataHelper : UndoDataHelper<StateWrapper>(50) {
    override fun serialize(data: StateWrapper): String {
        return StateWrapperFactory.serialize(data)
    }

    override fun deserialize(raw: String): StateWrapper {
        return StateWrapperFactory.deserialize(raw)
    }
}
