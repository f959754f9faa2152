/*
 * Names the MVIKotlin store type for the grade screen.
 */
package ua.midanor.b2b.feature.grades.mvi

import com.arkivanov.mvikotlin.core.store.Store

interface GradeStore : Store<GradeIntent, GradeState, GradeLabel>
