// Stand-in for Cardinal Components' AutoSyncedComponent: a component that its key syncs to the client as NBT.
package dev.onyxstudios.cca.api.v3.component.sync;

import dev.onyxstudios.cca.api.v3.component.Component;

public interface AutoSyncedComponent extends Component {
}
